/*
 * Reads the display's EDID text by running cat on an HDMI sysfs node through a shell, caches the
 * raw text in edidInfo, and reduces it to a manufacturer-plus-product summary cached in
 * edidSummary. The call path is parseEdidSummary to queryEdid to execShell, which wraps the exit
 * code, standard output and standard error in a CommandResult. Both caches are static. A
 * successful query therefore runs once per process, while a failed one leaves edidInfo null and is
 * retried on the next call.
 */
package app.bluray.playability;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class EdidUtil {
    public static String TAG ="EDIDUtil";
    public static String edidInfo ;
    /**
     * Starts empty rather than null so the isEmpty check in parseEdidSummary can run before any
     * query; empty means not yet computed.
     */
    public static String edidSummary ="";


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String parseEdidSummary(){
        // A non-empty cached summary skips the shell call entirely; if the previous attempt
        // produced nothing, the query and parse run again.
        if( !edidSummary.isEmpty()){
            return edidSummary;
        }
        queryEdid();
        String manufacturer =null;
        String productCode = null;

        if(edidInfo != null && edidInfo.length() >0){
            String[] edidInfos = edidInfo.split("\n");
            LogProviderAsmProxy.e(TAG,"edidInfos split size " + edidInfos.length);
            for(String edid : edidInfos ){
                // The key is the text before the first colon and the value is only the part
                // between the first and second colon, so "Rx Product Code: 1234" gives the value "
                // 1234" with its leading space.
                String[] split = edid.split(":");
                if(split != null && split.length > 1){
                    // Keys must match the whole prefix exactly, including case; a later matching
                    // line overwrites an earlier one.
                    if(split[0].equals("Rx Manufacturer Name")){
                        manufacturer = split[1];
                    }else if( split[0].equals("Rx Product Code")){
                        productCode = split[1];
                    }
                    LogProviderAsmProxy.e(TAG,"key " + split[0] +", value " +split[1]);
                }
            }

            edidSummary = manufacturer + productCode;
        }
        return edidSummary;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void queryEdid() {
        // edidInfo is only set when the command exited with 0, which execShell allows only with
        // non-empty output, so once non-null it is reused.
        if(edidInfo != null){
            return ;
        }

        String cmd =
                "cat /sys/class/amhdmitx/amhdmitx0/edid";

        // Runs as a normal shell, not root, and asks for output so that successMsg holds the
        // file's text.
        CommandResult commandResult = EdidUtil.execShell(new String[]{cmd}, false, true);
        if(commandResult.exitCode == 0){
            edidInfo = commandResult.successMsg;
            LogProviderAsmProxy.e(TAG,"edid query : " + edidInfo);

        }else{
            LogProviderAsmProxy.e(TAG,"edid query failed " + commandResult.exitCode +", err msg " + commandResult.errorMsg);
        }
        return;
    }

    public static final String lineSeparator = System.getProperty("line.separator");



    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static CommandResult execShell(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        // Stays -1 unless the process finishes; -1 is also returned for a null or empty command
        // array, after an exception, and whenever standard output was empty.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, "", "");
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // Commands go to the shell's standard input one per line, followed by "exit" so that
            // the shell ends and waitFor can return.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command == null) {
                    continue;
                }
                os.write(command.getBytes());
                os.writeBytes(lineSeparator);
                os.flush();
            }
            os.writeBytes("exit" + lineSeparator);
            os.flush();
            result = process.waitFor();
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();

                // Lines are rejoined with the platform line separator and no trailing separator;
                // the output reader uses a 16 MiB buffer.
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8), 16777216);
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));
                String s;

                s = successResult.readLine();
                if (s != null) {
                    successMsg.append(s);
                    while ((s = successResult.readLine()) != null) {
                        successMsg.append(lineSeparator).append(s);
                    }
                }
                s = errorResult.readLine();
                if (s != null) {
                    errorMsg.append(s);
                    while ((s = errorResult.readLine()) != null) {
                        errorMsg.append(lineSeparator).append(s);
                    }
                }
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e(TAG, "excute cmd failed " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (successResult != null) {
                try {
                    successResult.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (errorResult != null) {
                try {
                    errorResult.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        // An exit code of 0 with no output is reported as -1, so a caller that tests for 0 can
        // rely on successMsg being non-empty.
        if(successMsg == null || successMsg.toString().equals("")) {
            result = -1;
        }
        return new CommandResult(result, successMsg == null ? "" : successMsg.toString(), errorMsg == null ? "" : errorMsg.toString());
    }

    public static class CommandResult {
        public int exitCode;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int exitCode, String successMsg, String errorMsg) {
            this.exitCode = exitCode;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return "result: " + exitCode + "successMsg: " + successMsg + "errorMsg: " + errorMsg;
        }
    }

}
