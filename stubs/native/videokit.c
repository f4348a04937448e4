/*
 * Stand-in for the native library "videokit" of com.dorsalia.ffmpeg.Videokit: the phone's
 * library runs ffmpeg inside the app; this one runs the machine's ffmpeg (Debian's) with the
 * same arguments, waits for it and answers whether it succeeded (exit status 0). What ffmpeg
 * prints goes where the environment variable VIDEOKIT_LOG names, else nowhere (the phone's logcat).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <unistd.h>
#include <sys/wait.h>

JNIEXPORT jboolean JNICALL Java_com_dorsalia_ffmpeg_Videokit_run(JNIEnv *env, jobject self, jobjectArray cmd)
{
    jsize n = (*env)->GetArrayLength(env, cmd);
    char **argv = calloc(n + 1, sizeof(char *));
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, cmd, i);
        const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : "";
        argv[i] = strdup(c);
        if (s) (*env)->ReleaseStringUTFChars(env, s, c);
    }
    int status = -1;
    pid_t pid = n > 0 ? fork() : -1;
    if (pid == 0) {
        int devnull = open("/dev/null", O_RDONLY);
        dup2(devnull, 0);
        const char *log = getenv("VIDEOKIT_LOG");
        int out = log ? open(log, O_WRONLY | O_CREAT | O_APPEND, 0644) : open("/dev/null", O_WRONLY);
        dup2(out, 1);
        dup2(out, 2);
        execvp(argv[0], argv);
        _exit(127);
    }
    if (pid > 0) waitpid(pid, &status, 0);
    for (jsize i = 0; i < n; i++) free(argv[i]);
    free(argv);
    return pid > 0 && WIFEXITED(status) && WEXITSTATUS(status) == 0 ? JNI_TRUE : JNI_FALSE;
}
