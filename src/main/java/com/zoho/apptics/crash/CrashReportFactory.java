/*
 * Turns a crash into a JSON report. buildThrowableReport renders a Throwable and its cause chain
 * as Java-style stack trace text in a size-capped byte buffer, then hands that text to
 * createCrashJson. createCrashJson adds device, session, screen and custom-property fields and
 * tags the platform type. Both methods are static and keep no state of their own; they read shared
 * values from AppticsCoreState, AppticsCoreGraph and the lifecycle dispatcher at call time. Any
 * failure, including a checked JSON error, leaves createCrashJson unchanged through sneakyThrow.
 */
package com.zoho.apptics.crash;

import android.app.Activity;

import com.zoho.apptics.core.AppticsCoreState;
import com.zoho.apptics.core.DebugUtils;
import com.zoho.apptics.core.DeviceUtilsKt;
import com.zoho.apptics.core.di.AppticsCoreGraph;
import com.zoho.apptics.core.exceptions.PlatformCrashType;
import com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher;

import java.lang.ref.Reference;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class CrashReportFactory {

    /**
     * issueName, stackTrace and platformType must be non-null or the Kotlin checks throw; a null
     * customProperties becomes an empty object. The stack trace text is stored unchanged under
     * "message".
     */
    public static JSONObject createCrashJson(String issueName, String stackTrace, PlatformCrashType platformType, JSONObject customProperties) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(issueName, "issueName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformType, "platformType");

            // Read once, so happenedat and listofhappenedtime hold the same value; it is taken
            // before the device fields are gathered.
            long happenedAt = System.currentTimeMillis();

            String errorType;

            // Maps the platform to the errortype string, e.g. JS_CRASH gives "reactnative"; any
            // other constant throws NoWhenBranchMatchedException, which the catch below rethrows.
            switch (platformType) {
                case NATIVE_CRASH:
                    errorType = "native";
                    break;
                case JS_CRASH:
                    errorType = "reactnative";
                    break;
                case FLUTTER_CRASH:
                    errorType = "flutter";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            JSONObject crashJson = new JSONObject();

            crashJson.put("networkstatus", DebugUtils.getNetworkStatus());
            crashJson.put("serviceprovider", DeviceUtilsKt.getServiceProvider(AppticsCoreGraph.getAppContext()));
            crashJson.put("orientation", DebugUtils.getOrientation().getValue());
            crashJson.put("batterystatus", AppticsCoreState.batteryStatus);
            crashJson.put("edge", DebugUtils.getEdge());
            crashJson.put("ram", DeviceUtilsKt.getRam(AppticsCoreGraph.getAppContext()));
            crashJson.put("rom", DeviceUtilsKt.getRom());
            crashJson.put("sessionstarttime", AppticsCoreState.sessionStartTime);

            if (customProperties == null) {

                // The empty synchronized block returns only once no other thread holds
                // AppticsCrashTracker.lock, so it waits out any current holder before the empty
                // default is created.
                AppticsCrashTracker.INSTANCE.getClass();
                synchronized (AppticsCrashTracker.lock) {
                }

                customProperties = new JSONObject();
            }

            crashJson.put("customproperties", customProperties);

            crashJson.put("issuename", issueName);

            AppticsCrashTracker.INSTANCE.getClass();
            // No tracked activity, or a cleared reference, leaves currentActivity null;
            // getCanonicalName also returns null for anonymous and local classes, and both cases
            // end as an empty screen name below.
            Reference currentActivityRef = ((AppticsLifeCycleDispatcher) AppticsCoreGraph.appticsLifeCycleDispatcher.getValue()).currentActivityRef;
            Activity currentActivity = currentActivityRef != null ? (Activity) currentActivityRef.get() : null;
            String screenName = currentActivity != null ? currentActivity.getClass().getCanonicalName() : null;

            if (screenName == null) {
                screenName = "";
            }

            crashJson.put("screenname", screenName);
            crashJson.put("happenedat", happenedAt);
            crashJson.put("message", stackTrace);
            // Each report counts one occurrence, and listofhappenedtime holds that single
            // timestamp as a plain number, not a list.
            crashJson.put("happenedcount", 1);
            crashJson.put("listofhappenedtime", happenedAt);
            crashJson.put("errortype", errorType);

            return crashJson;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Requires a non-null throwable; customProperties may be null and is passed on to
     * createCrashJson.
     */
    public static JSONObject buildThrowableReport(Throwable throwable, JSONObject customProperties) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        Throwable tempThrowable = throwable;

        // The top-level message becomes the issue name; a null message is replaced by "" here,
        // unlike in the trace text below.
        String message = tempThrowable.getMessage();
        if (message == null) {
            message = "";
        }

        var throwableMessage = message;

        // Level 1 is the throwable itself, so it gets no "Caused by:" prefix; the cap of 10 also
        // ends a cause chain that loops back on itself.
        int level = 1;

        LimitedByteArrayOutputStream outStream = new LimitedByteArrayOutputStream();
        // Writes the throwable and at most nine of its causes.
        while (tempThrowable != null && level <= 10) {
            var stackTraceBuilder = new StringBuilder();
            if (level > 1) {
                stackTraceBuilder.append("\nCaused by: ");
            }
            var className = tempThrowable.getClass().getCanonicalName();

            if (className == null) {
                className = "";
            }
            // Concatenation turns a null message into the text "null", e.g.
            // "java.lang.IllegalStateException: null"; a class with no canonical name gets an
            // empty name, giving ": message".
            var causeString = stackTraceBuilder.append(className + ": " + tempThrowable.getMessage()).toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(causeString, "causeString.toString()");
            var charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = causeString.getBytes(charset);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The stream drops any write that would take it past 100000 bytes, so a long trace is
            // cut short. A smaller frame that comes after a dropped one can still fit, which
            // leaves gaps in the text.
            outStream.write(bytes);
            for (var element : tempThrowable.getStackTrace()) {
                var classMethodName = element.getClassName() + "." + element.getMethodName();
                // A missing file name prints as "null" and an unknown line as a negative number,
                // e.g. native frames show -2, as StackTraceElement reports them.
                var fileLineString = "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
                var stackFrame = "\n\tat " + classMethodName + fileLineString;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stackFrame, "stackFrame.toString()");
                byte[] bytes2 = stackFrame.getBytes(charset);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                outStream.write(bytes2);
            }
            tempThrowable = tempThrowable.getCause();
            level++;
        }
        byte[] bytes3 = outStream.toByteArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes3, "byteArrayOutStream.toByteArray()");
        // Uses the top message as the issue name and the assembled trace as the report message,
        // always tagged NATIVE_CRASH, so errortype is "native".
        return createCrashJson(throwableMessage, new String(bytes3, kotlin.text.Charsets.UTF_8), PlatformCrashType.NATIVE_CRASH, customProperties);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
