/*
 * Wraps an API response as a success flag, message, error code and typed value, and builds the
 * same shape for local outcomes. success() and success(value) mark a result as successful, while
 * fail(e) turns a thrown error into a failed result with a readable message and can open a
 * ServerErrorDialog on the top activity.
 */
package com.pelberen.entity;

import com.google.gson.JsonSyntaxException;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.dialog.ServerErrorDialog;
import com.pelberen.util.ActivityManager;

import java.net.SocketException;
import java.net.UnknownHostException;

public class Result<T> {
    /**
     * isSuccess treats only 1 as success; 0 or any other value counts as failure.
     */
    private int success; //1：成功 ；0：错误
    private String message;
    private int errCode;
    private T value;
    private Throwable throwable;

    public boolean isSuccess() {
        return success == 1;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * The checks run from most to least specific. The network and Gson exceptions are all
     * Exceptions, so they must come before the generic branch or they would get the raw exception
     * message. errCode stays 0 and value stays null.
     */
    public static Result fail(Throwable e) {
        Result result = new Result();
        result.success = 0;
        result.throwable = e;
        if (e instanceof SocketException || e instanceof UnknownHostException) {
            result.message = "网络错误";
        } else if (e instanceof JsonSyntaxException) {
            result.message = "";
            // A Gson error whose text contains this phrase opens the server-error dialog only when
            // a top activity exists and is neither MainActivity nor HelpCenterActivity. The result
            // message stays empty either way.
            if (e.getMessage().contains("java.lang.IllegalStateException: Expected an int but was BOOLEAN")
                    && ActivityManager.getTopActivity() != null
                    && !(ActivityManager.getTopActivity() instanceof MainActivity)
                    && !(ActivityManager.getTopActivity() instanceof HelpCenterActivity)) {
                new ServerErrorDialog(ActivityManager.getTopActivity()).show();
            }
        } else if (e instanceof Exception) {
            result.message = ((Exception) e).getMessage();
        } else {
            result.message = "其他错误";
        }
        return result;
    }

    public static Result success() {
        Result result = new Result();
        result.success = 1;
        return result;
    }

    public static <T> Result<T> success(T value) {
        Result result = new Result();
        result.success = 1;
        result.value = value;
        return result;
    }
}
