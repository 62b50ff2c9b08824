/*
 * Clears the data of the Play Store and Google Play services packages once the screen first
 * becomes visible, then shows each result in a text view. doRuntimeExec runs each command through
 * the shell, waits for it, and returns null on exit status 0 or an error message otherwise. The
 * text turns green only when both commands return null.
 */
package com.garveren.gms;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

public class Main2Activity extends AppCompatActivity {
    private final static String TAG = "Clean_Gms";  // 用于输出日志
    int flag = 0;
    TextView show;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        show = (TextView) findViewById(R.id.textView);
        mContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    //可见时执行的逻辑
    @Override
    public void onResume() {
        super.onResume();
        // The post-increment compares the old value, so only the first resume (flag 0) runs the
        // commands and later resumes return early.
        if (flag++ > 0) return;
        String str1 = "pm clear com.android.vending";
        String str2 = "pm clear com.google.android.gms";
        // Each call blocks in waitFor, so the commands run one after the other on the calling
        // thread.
        String ret1=doRuntimeExec(str1);
        String ret2=doRuntimeExec(str2);
        show.append("\n  step 1 =================== "+ ret1);
        show.append("\n\n  step 2 =================== "+ ret2);
        if (ret1==null && ret2==null){
            show.setTextColor(Color.GREEN);
            show.append("\n  =================== 成功");
        }else {
            show.setTextColor(Color.RED);
            show.append("\n  =================== 失败");
        }

    }


    /**
     * 执行一个shell命令，成功启动时返回null，否则返回错误信息
     */
    private static String doRuntimeExec(String program) {
        try {
            String[] args = {"/system/bin/sh", "-c", program};
            int status = Runtime.getRuntime().exec(args).waitFor();
            // A non-zero status such as 1 yields a message naming the command and that status.
            if (status != 0) return "Requested program failed: " + program + ", exit status " + status;

            return null;
        } catch (IOException ioe) {
            Log.e(TAG, "Requested program can not be executed: " + program
                    + ", " + ioe);
            return ("Requested program can not be executed: " + program
                    + ", " + ioe);
        } catch (InterruptedException ie) {
            // Unlike the IOException branch, this one returns its message without logging.
            return "Requested program was interrupted: " + program;
        }
    }



}
