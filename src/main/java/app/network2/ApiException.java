/*
 * Turns a failure from the network layer into one exception that holds an app-level category code
 * from ErrorCode and a fixed user-facing message. The constructor tests the throwable against
 * Retrofit's HttpException and several java.net, JSON and TLS exception types in turn. The first
 * match sets both fields, and anything else, null included, becomes UNKNOWN_ERROR. Callers read
 * the result through getCode and the overridden getMessage. ErrorInfo is a separate plain holder
 * for a code, a message and a detail.
 */
package app.network2;

import androidx.annotation.Nullable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理
 * <p>定义一套错误代码表
 * Throwable 可以包含其两种子类 Error 和 Exception
 * <p>其中Exception 分为RuntimeException(运行时异常)和其他比如IOException(IO异常)
 */
public class ApiException extends Exception {

    /**
     * Raw HTTP status values; the constructor's switch matches the same statuses as literal
     * numbers, not through these constants.
     */
    public static final int CODE_REDIRECT = 302;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_REQUEST_TIMEOUT = 408;
    public static final int CODE_SERVER_ERROR = 500;
    public static final int CODE_BAD_GATEWAY = 502;
    public static final int CODE_SERVICE_UNAVAILABLE = 503;
    public static final int CODE_GATEWAY_TIMEOUT = 504;
    /**
     * Category from ErrorCode, not the HTTP status; every branch of the constructor assigns it and
     * message together.
     */
    private int code;
    private String message;


    /**
     * A null throwable fails every instanceof test and falls through to the unknown-error branch.
     */
    public ApiException(@Nullable Throwable throwable) {

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Every HTTP response gets HTTP_ERROR whatever its status, and only the message
            // differs, so the exact status cannot be read back through getCode.
            code = ErrorCode.HTTP_ERROR;
            switch (httpException.code()) {
                case 302:
                    message = "网络异常";
                    break;
                case 401:
                    message = "请求未授权";
                    break;
                case 408:
                    message = "请求超时,请检查网络";
                    break;
                // 403 and 500 share one message, as do 302, 502 and 503, and also 408 and 504; for
                // example a 503 response yields HTTP_ERROR with the same text as a 302.
                case 403:
                case 500:
                    message = "服务器异常";
                    break;
                case 404:
                    message = "HTTP 404";
                    break;
                case 502:
                case 503:
                    message = "网络异常";
                    break;
                case 504:
                    message = "请求超时,请检查网络";
                    break;

                // Statuses not listed, such as 400 or 429, get the generic network-error text.
                default:
                    message = "网络错误";
                    break;
            }
        } else if (throwable instanceof UnknownHostException) {
            code = ErrorCode.NETWORK_ERROR;
            message = "无法建立连接,请检查网络";
        } else if (throwable instanceof ConnectException) {
            code = ErrorCode.NETWORK_ERROR;
            message = "网络连接失败";
        } else if (throwable instanceof SocketTimeoutException) {
            code = ErrorCode.TIMEOUT_ERROR;
            message = "网络连接超时";
        } else if (throwable instanceof TimeoutException) {
            code = ErrorCode.TIMEOUT_ERROR;
            message = "请求超时,请检查网络";
        } else if (throwable instanceof JSONException) {
            code = ErrorCode.PARSE_ERROR;
            message = "解析错误";
        } else if (throwable instanceof CertPathValidatorException) {
            code = ErrorCode.CERTIFICATE_ERROR;
            message = "证书未找到";
        } else if (throwable instanceof SSLHandshakeException) {
            code = ErrorCode.SSL_ERROR;
            message = "证书验证失败";
        } else {
            code = ErrorCode.UNKNOWN_ERROR;
            message = "未知错误";
        }
    }


    public int getCode() {
        return code;
    }

    /**
     * Returns the mapped text, not any message of the wrapped throwable, which the constructor
     * never hands to the superclass.
     */
    @Override
    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * 约定异常
     */
    public static class ErrorCode {
        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 超时错误
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 证书未找到
         */
        public static final int CERTIFICATE_ERROR = 1007;
    }


    /**
     * Plain mutable holder; its message getter is named getMessage2 and is separate from
     * ApiException's own message.
     */
    public static class ErrorInfo {
        /**
         * 错误码
         */
        private int code;
        /**
         * 内容
         */
        private String message;
        /**
         * 详细
         */
        private String detail;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage2() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }


    }

}
