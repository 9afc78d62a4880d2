package app.errorcode;

/**
 * 各个Module（包括SDK）的信息，用于error code转换
 */
public interface ModuleInfo {
    /**
     * @return 用于转换/标识ErrorCode时使用的module id
     */
    int getModuleId();

    /**
     * Type label that ErrorCodeConverter writes into its conversion log line.
     */
    String getTypeStr();
}
