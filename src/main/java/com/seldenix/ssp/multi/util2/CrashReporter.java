/*
 * Installs itself as the process-wide default handler for uncaught exceptions, saves each crash's
 * stack trace under a fixed preferences key, then passes the crash on to the handler installed
 * before it. Saving goes through PrefsStore, so nothing is written unless that store was
 * initialized first.
 */
package com.seldenix.ssp.multi.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the previous handler so normal crash handling still follows the report. A second init
     * leaves it as it is, or the handler would hand each crash on to itself.
     */
    public void install() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The report is written before delegating because the earlier handler may end the process;
        // PrefsStore.putString uses commit, which finishes the write before returning.
        reportCrash(t, e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public final void reportCrash(Thread t, Throwable e) {
        String stackTrace;
        try {
            stackTrace = stackTraceToString(e);
        } catch (IOException ie) {
            stackTrace = null;
        }
        PrefsStore.getInstance()
                .putString("yt.ad.multi.sdk.crash", stackTrace);
    }

    public static String stackTraceToString(Throwable throwable) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        OutputStreamWriter streamWriter = new OutputStreamWriter(baos, StandardCharsets.UTF_8);
        // Auto-flush makes each println in printStackTrace push its text through the writer into
        // the byte buffer, so toByteArray sees the whole trace although the writers are closed
        // only afterwards.
        PrintWriter printWriter = new PrintWriter(streamWriter, true);
        throwable.printStackTrace(printWriter);
        String stackTrace = new String(baos.toByteArray(), StandardCharsets.UTF_8);
        printWriter.close();
        streamWriter.close();
        baos.close();
        return stackTrace;
    }
}
