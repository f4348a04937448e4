package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's MediaStore provider (authority "media"), which belongs to the host and
 * not to the app. It answers from the files under the external storage directory as they are at
 * the time of each query (names starting with "." and folders holding .nomedia are skipped, as by
 * the media scanner): content://media/external/video/media, .../audio/media (optionally ".../id")
 * and .../file, with the columns _id, _data, _display_name, _size, datetaken, date_added,
 * date_modified, duration (ms, asked of the machine's ffprobe), bucket_id, bucket_display_name and
 * media_type. Selection, arguments and sort order are applied by SQLite as on the phone. A delete
 * removes the matching files. The start command and the tests register it; the app's manifest
 * does not.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "ts", "mpg", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr", "wma", "opus");
    private final HashMap<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = load(projection == null || Arrays.asList(projection).contains("duration"));
        try {
            Cursor rows = db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(rows.getColumnNames());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = rows.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                }
                result.addRow(row);
            }
            rows.close();
            return result;
        } finally {
            db.close();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = load(false);
        int count = 0;
        try {
            Cursor rows = db.query("files", new String[]{"_data"}, where(uri, selection), args(uri, selectionArgs), null, null, null);
            while (rows.moveToNext()) {
                if (new File(rows.getString(0)).delete()) {
                    count++;
                }
            }
            rows.close();
        } finally {
            db.close();
        }
        return count;
    }

    /** The media type the URI names, the caller's selection, and the row id the URI ends with. */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        String where = segments.contains("video") ? "media_type = 3" : segments.contains("audio") ? "media_type = 2" : "1";
        if (selection != null && !selection.isEmpty()) {
            where += " AND (" + selection + ")";
        }
        return id(uri) == null ? where : where + " AND _id = ?";
    }

    /** The caller's arguments, then the row id the URI ends with. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<>(selectionArgs == null ? new ArrayList<String>() : Arrays.asList(selectionArgs));
        if (id(uri) != null) {
            args.add(id(uri));
        }
        return args.toArray(new String[0]);
    }

    private static String id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? last : null;
    }

    /** An in-memory table of the files on external storage now. */
    private SQLiteDatabase load(boolean withDuration) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER, _data TEXT, _display_name TEXT, _size INTEGER, datetaken INTEGER,"
                + " date_added INTEGER, date_modified INTEGER, duration INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, media_type INTEGER)");
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        for (File file : files) {
            String path = file.getAbsolutePath();
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            int type = VIDEO.contains(ext) ? 3 : AUDIO.contains(ext) ? 2 : 0;
            if (!ids.containsKey(path)) {
                ids.put(path, (long) ids.size() + 1);
            }
            ContentValues row = new ContentValues();
            row.put("_id", ids.get(path));
            row.put("_data", path);
            row.put("_display_name", name);
            row.put("_size", file.length());
            row.put("datetaken", file.lastModified());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            if (withDuration && type != 0) {
                row.put("duration", durationMs(path));
            }
            row.put("bucket_id", file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("media_type", type);
            db.insert("files", null, row);
        }
        return db;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    /** The length in ms as ffprobe reads it, or null when it can't. */
    private static Long durationMs(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).start();
            process.getOutputStream().close();
            InputStream in = process.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return process.waitFor() == 0 ? (long) (Double.parseDouble(out.toString("UTF-8").trim()) * 1000) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
