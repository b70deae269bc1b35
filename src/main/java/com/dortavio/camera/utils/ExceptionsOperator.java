/*
 * Turns an Exception or Error into a multi-line string of its toString text followed by each stack
 * frame, indented, with frames joined by CRLF.
 */
package com.dortavio.camera.utils;

public class ExceptionsOperator {

    public static String getExceptionInfo(Exception e) {
        StringBuilder sb = new StringBuilder();
        sb.append(" message= ' " + e.toString() + " '.");
        sb.append("\n\t");
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i++) {
            StackTraceElement ste = stackTraceElements[i];
            sb.append("             " + ste.toString());
            // No separator follows the last frame, so the text ends without a trailing line break.
            if (i != stackTraceElements.length - 1) {
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * Unlike the Exception version, the header line has no "message=" wrapper and ends directly
     * with CRLF.
     */
    public static String getErrorInfo(Error e) {
        StringBuilder sb = new StringBuilder();
        sb.append(e.toString() + "\r\n");
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i++) {
            StackTraceElement ste = stackTraceElements[i];
            sb.append("             " + ste.toString());
            if (i != stackTraceElements.length - 1) {
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }
}
