/*
 * Collects native crash lines from the device log and uploads them. A dialog offers one button,
 * which runs "logcat -d" on a background task; saveCrashInfo2File filters that output into log.txt
 * under the directory init prepares, then posts it to the server from the "crashserverurl" extra.
 * Static fields link the steps: mRunning lets a 4-second timer stop reading, and mDeviceId and
 * mCrashServer, read in onCreate, feed the upload header and URL. Every path ends by finishing the
 * activity.
 */
package com.velvolix.chwd.onemobile;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velvolix.chwd.android.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CrashHandler extends Activity
{
	/**
	 * Set by init. saveCrashInfo2File needs it set first, which onCreate does before any button
	 * can be pressed.
	 */
	private static String PATH_LOGCAT;
    /**
     * Set true when reading starts and false by the 4 s timer. The loop checks it around each
     * line, so clearing it jumps straight to closing the file and uploading.
     */
    private static boolean mRunning=false;
    private static String mDeviceId=null;
    private static String mCrashServer=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);
        
        init(this);       
        setContentView(R.layout.splashmsgbox3btn);
                        
        ((TextView)findViewById(R.id.splash_end_game_title)).setText(R.string.crash_dialog_title);
        
        TextView text_content=(TextView)findViewById(R.id.splash_end_game_content);
        text_content.setText(R.string.crash_dialog_content);
        text_content.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL );
        
        // The three-button layout is reused: two buttons are hidden and the remaining one becomes
        // the single action.
        Button button_cellphone_download=(Button)findViewById(R.id.splash_btn_cellphone_download); 
        button_cellphone_download.setVisibility(View.GONE);
        Button button_quit=(Button)findViewById(R.id.splash_end_game_btn_quit);
        button_quit.setVisibility(View.GONE);
        final Button button_computer_download=(Button)findViewById(R.id.splash_btn_computer_download);
        button_computer_download.setText(R.string.load_end_game);
        button_computer_download.setOnClickListener(
                new View.OnClickListener() {
    
                    @Override
                    public void onClick(View v) {
                        //启动后台任务执行报错信息收集
                        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                            Process process = null;
                            String log;
                            @Override
                            protected Void doInBackground(Void... params) {
                                mRunning=true;
                                try {
                                    process = Runtime.getRuntime().exec(new String[] {
                                            "logcat", "-d", "-v", "threadtime" });//执行shell命令logcat
                                    // Blocks until the logcat dump ends or mRunning is cleared.
                                    // The upload also happens inside this call, so the task
                                    // finishes only after posting.
                                    saveCrashInfo2File(process.getInputStream());
                                    process.destroy();
                                } catch (final IOException e) {
                                    e.printStackTrace();                                    
                                    // The worker thread shows the toast through runOnUiThread. The
                                    // task then returns normally, so onPostExecute still finishes
                                    // the activity.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CrashHandler.this, e.toString(), Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                                return null;
                            }
    
                            @Override
                            protected void onCancelled() {
                                if (process != null)
                                    process.destroy();
                                CrashHandler.this.finish();
                            }
    
                            @Override
                            protected void onPostExecute(Void result) {
                                CrashHandler.this.finish();
                            }
                        };
                        task.execute();
    
                        // Hard limit of 4000 ms after the click. A finished task just finishes the
                        // activity; an unfinished one is cancelled with interruption, and its
                        // onCancelled kills logcat and also calls finish.
                        button_computer_download.postDelayed(new Runnable() {
    
                            @Override
                            public void run() {
                                //中断收集
                                mRunning=false;
                                if (task.getStatus() == AsyncTask.Status.FINISHED) {
                                    CrashHandler.this.finish();
                                } else {                                    
                                    task.cancel(true);                                    
                                    CrashHandler.this.finish();
                                }
                            }
                        }, 4000);
                    }
                });

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);           
        mDeviceId = tm.getDeviceId();  
        mCrashServer= getIntent().getStringExtra("crashserverurl");
    }
    public static void init(Context context) {
        // Builds <external storage>/Android/data/<package>/logs/ and creates it if missing.
        StringBuffer LogPath = new StringBuffer();
        LogPath.append(Environment.getExternalStorageDirectory());
        LogPath.append("/Android/data/");
        LogPath.append(context.getPackageName()).append("/");
        LogPath.append("logs").append("/");
        PATH_LOGCAT = LogPath.toString();
 
        File file = new File(PATH_LOGCAT);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    public static void saveCrashInfo2File(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(
                          new InputStreamReader(inputStream),1024);
        String line = "";
        long debugAddrSum=0L;
        String Logcontent = "";
        String fileName = "log.txt";
 
        File logFile = new File(PATH_LOGCAT, fileName);
        
        // Any earlier log.txt is removed, so the file holds only this run's kept lines even though
        // it is opened for append.
        logFile.delete();//清除旧记录
        try {
			logFile.createNewFile();//外部创建错误文件
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        FileOutputStream out = null;
        
        try {
            out = new FileOutputStream(logFile, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
 
        try {            
            // Empty lines are skipped. Of the lines containing DEBUG, only a build fingerprint
            // line, or a pc line inside the package's data path, is written and kept in
            // Logcontent.
            while (mRunning && (line = bufferedReader.readLine()) != null) {
            	if (!mRunning) {
                    break;
                }
                if (line.length() == 0){
                	continue;
                }
                synchronized (CrashHandler.class) {
                    if (out != null) {
                    	String debugKey="DEBUG";
                    	if(line.contains(debugKey)){
	                        line = line + "\n";
	                        String fingerprintKey="Build fingerprint";
	                        if(line.contains(fingerprintKey)){
	                        	out.write(line.getBytes());
	                        	Logcontent = Logcontent + line;
	                        }
	                        String chwdKey="pc ";
	                        String soKey="  /data/data/com.velvolix";
	                        if(line.contains(chwdKey)){
	                        	if(line.contains(soKey)){
	                        		out.write(line.getBytes());
	                        		Logcontent = Logcontent + line;

	                        		// Parses the hex text between the last "pc " and the two
	                        		// spaces before the path. For "pc 0001a2b4
	                        		// /data/data/com.velvolix..." this adds 0x1a2b4 = 107188 to
	                        		// the sum.
	                        		String pcAddress=line.substring(line.lastIndexOf(chwdKey)+3,line.indexOf(soKey));
	                            	debugAddrSum=debugAddrSum+Long.parseLong(pcAddress,16);
	                            	
	                        	}
	                        }
                    	}
                    }
                }
            }
            if (out != null)
                out.close();
            // Header is "crashlog-<device id>-<decimal sum>". With no matching lines the sum is 0
            // and only the header is sent.
            Logcontent="crashlog-"+ mDeviceId+ "-" + debugAddrSum +"\n"+ Logcontent;
            
            final String httpserver = "http://"+mCrashServer+"/CrashCollection/servlet/ReceiveFileData";  
            HttpRequestUtil.post(Logcontent.getBytes(), httpserver);  
            
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
