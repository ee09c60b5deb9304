package app.config;

public final class BuildConfig {
    /** 是否为调试模式 */
    public static final boolean DEBUG = false;
    /** 应用包名 */
    public static final String APPLICATION_ID = "com.example.app";
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 版本号 */
    public static final int VERSION_CODE = 13;
    /** 版本名称 */
    public static final String VERSION_NAME = "1.2.1";
    /** 后端 API 地址 */
    public static final String API_BASE_URL = "https://api.example/api/";
    /** H5 页面地址 */
    public static final String H5_BASE_URL = "https://h5.example/";
}
