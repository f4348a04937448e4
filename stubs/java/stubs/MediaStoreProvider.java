package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the phone's MediaStore provider (authority "media"), which belongs to the host and
 * not to the app. It answers from the files under the external storage directory as they are at
 * the time of each query (names starting with "." and folders holding .nomedia are skipped, as by
 * the media scanner): content://media/external/video/media, .../audio/media (optionally ".../id")
 * and .../file, with the columns _id, _data, _display_name, _size, datetaken, date_added,
 * date_modified, duration (ms, asked of the machine's ffprobe), bucket_id, bucket_display_name and
 * media_type. The selections and sort orders the app uses are applied as SQL would (no SQLite here:
 * Robolectric's has no Linux Arm build). A delete removes the matching files. The start command and the tests register it; the app's manifest
 * does not.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "ts", "mpg", "mpeg");
    private static final List<String> AUDIO = Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr", "wma", "opus");
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "datetaken", "date_added",
            "date_modified", "duration", "bucket_id", "bucket_display_name", "media_type"};
    private static final Pattern TERM = Pattern.compile("\\s*(\\w+)\\s*(=|>|(?i:like))\\s*(\\?|-?\\d+)\\s*");
    private final HashMap<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs,
                projection == null || Arrays.asList(projection).contains("duration"));
        if (sortOrder != null && !sortOrder.isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            final String column = order[0];
            final int sign = order.length > 1 && order[1].equalsIgnoreCase("DESC") ? -1 : 1;
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return sign * compareValues(a.get(column), b.get(column));
                }
            });
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor result = new MatrixCursor(columns);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            result.addRow(values);
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Map<String, Object> row : select(uri, selection, selectionArgs, false)) {
            if (new File((String) row.get("_data")).delete()) {
                count++;
            }
        }
        return count;
    }

    /** The rows of the media type the URI names (and the row id it may end with) that the selection matches. */
    private List<Map<String, Object>> select(Uri uri, String selection, String[] selectionArgs, boolean withDuration) {
        List<String> segments = uri.getPathSegments();
        int type = segments.contains("video") ? 3 : segments.contains("audio") ? 2 : -1;
        String last = uri.getLastPathSegment();
        String id = last != null && last.matches("\\d+") ? last : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : load(withDuration)) {
            if ((type == -1 || row.get("media_type").equals(type)) && (id == null || row.get("_id").toString().equals(id))
                    && matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The selections the app makes: terms joined by AND, each "column = x", "column > x" or
     * "column LIKE x" (% any text, _ one character, case ignored), x a ? argument or a number.
     */
    private static boolean matches(Map<String, Object> row, String selection, String[] selectionArgs) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int arg = 0;
        boolean all = true;
        for (String term : selection.trim().split("(?i)\\s+and\\s+")) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) {
                throw new IllegalArgumentException("selection not understood: " + selection);
            }
            String value = m.group(3).equals("?") ? selectionArgs[arg++] : m.group(3);
            Object actual = row.get(m.group(1));
            String op = m.group(2).toLowerCase(Locale.ROOT);
            if (op.equals("like")) {
                String regex = ("\\Q" + value + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                all &= actual != null && Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(actual.toString()).matches();
            } else if (op.equals(">")) {
                all &= actual instanceof Number && ((Number) actual).longValue() > Long.parseLong(value);
            } else {
                all &= actual != null && actual.toString().equals(value);
            }
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** The files on external storage now, a row each. */
    private List<Map<String, Object>> load(boolean withDuration) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File file : files) {
            String path = file.getAbsolutePath();
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            int type = VIDEO.contains(ext) ? 3 : AUDIO.contains(ext) ? 2 : 0;
            if (!ids.containsKey(path)) {
                ids.put(path, (long) ids.size() + 1);
            }
            Map<String, Object> row = new HashMap<>();
            row.put("_id", ids.get(path));
            row.put("_data", path);
            row.put("_display_name", name);
            row.put("_size", file.length());
            row.put("datetaken", file.lastModified());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("duration", withDuration && type != 0 ? durationMs(path) : null);
            row.put("bucket_id", (long) file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("media_type", type);
            rows.add(row);
        }
        return rows;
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
