/*
 * Posts a JSON string to one URL taken from resources on a background thread, then passes the
 * parsed "status" (and, for uploads, "file_name") back to the hosting Activity. execute() takes
 * the action name first; FILE_UPLOAD then takes a numeric tag and the body, and
 * CREATE_LIVE_ACCOUNT takes the body. doInBackground stores the action and tag in fields that
 * onPostExecute later reads on the UI thread.
 */
package com.brilaria.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.brilaria.ax1traderClient.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerCommunication extends AsyncTask<String, Void, String> {

    private static final String TAG = "FileUpload";
    public static final String FILE_UPLOAD = "file_upload";
    public static final String CREATE_LIVE_ACCOUNT = "RegisterLiveAccount";

    URL url;
    HttpURLConnection httpURLConnection;
    OutputStream outputStream;
    BufferedWriter bufferedWriter;
    InputStream inputStream;
    BufferedReader bufferedReader;
    int from = 0;
    String action = "";
    Activity activity;
    ProgressDialog mProgressDialog;
    OnFileUploadListener mListener;

    /**
     * from echoes the integer given as params[1]; status and fileName arrive as empty strings when
     * the response lacks those keys or is not JSON.
     */
    public interface OnFileUploadListener{
        public void setOnFileUploadResponse(int from, String status, String fileName);
        public void setOnLiveAccountResponse(String status);

    }

    public ServerCommunication() {

    }

    /**
     * The progress dialog is shown here at construction, not in onPreExecute; an exception from
     * show() is printed and construction continues.
     */
    public ServerCommunication(Activity activity){
        this.activity = activity;
        mProgressDialog = UtilityClass.showProgressDialog(activity, activity.getResources().getString(R.string.R474));
        if (mProgressDialog != null && !mProgressDialog.isShowing()){
            try{
                mProgressDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Throws ClassCastException if the activity does not implement OnFileUploadListener.
        mListener = (OnFileUploadListener)activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(TAG, "onPreExecute: started");
    }

    @Override
    protected String doInBackground(String... params) {
        Log.d(TAG, "doInBackground: ");

        // Both actions post to this same URL; only the body differs.
        String requestUrl = activity.getString(R.string.client_reg_image_upload_url);

        action = params[0];

        // file upload
        if(action.equalsIgnoreCase(FILE_UPLOAD)){
            // For example, execute(FILE_UPLOAD, "2", json) sets from to 2. A non-numeric tag
            // throws NumberFormatException.
            from = Integer.parseInt(params[1]);
            return  requestResponse(requestUrl, params[2]);

            // live account
        }else if (action.equalsIgnoreCase(CREATE_LIVE_ACCOUNT)){
            return requestResponse(requestUrl, params[1]);
        }

        // With an unknown action, onPostExecute matches neither branch, so only the dialog is
        // dismissed and no callback fires.
        return null;
    }

    /**
     * Returns the response body with its lines joined. On any exception the trace is printed and
     * whatever was read so far is returned, or "" if nothing was read.
     */
    private String requestResponse(String url, String data){
        String jsonResponse = "", line = "";
        try {
            this.url = new URL(url);
            httpURLConnection = (HttpURLConnection) this.url.openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("X-Request-Token","YOUR_REQUEST_TOKEN");

            // The body must be fully written and its stream closed before getInputStream(), which
            // completes the request and waits for the reply.
            outputStream = httpURLConnection.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferedWriter.write(data);
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();

            inputStream = httpURLConnection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
            // readLine strips line breaks, so the reply lines {"status": and "ok"} join into
            // {"status":"ok"}.
            while ((line = bufferedReader.readLine()) != null) {
                jsonResponse = jsonResponse + line;
            }
            bufferedReader.close();
            inputStream.close();

            httpURLConnection.disconnect();


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonResponse;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.d(TAG, "onPostExecute: " + s);
        // The dialog is dismissed before parsing, so it closes even when the reply cannot be
        // parsed.
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        String status = "";

        if(action.equalsIgnoreCase(FILE_UPLOAD)){
            String fileName = "";
            try {
                // Keys are read in order. For {"status":"ok"} with no file_name, status becomes
                // "ok", then getString throws, and fileName stays "".
                JSONObject jsonObject = new JSONObject(s);
                status = jsonObject.getString("status");
                fileName = jsonObject.getString("file_name");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "server communication PostExecute: ", e);
            }
            mListener.setOnFileUploadResponse(from, status, fileName);

        }else if (action.equalsIgnoreCase(CREATE_LIVE_ACCOUNT)){

            try {
                // An empty reply from a failed request makes this throw, so the listener receives
                // an empty status.
                JSONObject jsonObject = new JSONObject(s);
                status = jsonObject.getString("status");

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "server communication PostExecute: ", e);
            }

            mListener.setOnLiveAccountResponse(status);
        }
    }
}
