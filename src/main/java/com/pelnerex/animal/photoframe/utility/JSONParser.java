/*
 * Sends one HTTP request and parses the whole response body as a JSON object. Any failure,
 * including a null params list, is only logged and gives null.
 */
package com.pelnerex.animal.photoframe.utility;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        JSONObject jObj = null;
        try {
            StringBuilder query = new StringBuilder();
            for (NameValuePair pair : params) {
                // Each name and value is URL-encoded and the pairs are joined with &. For example,
                // a=1 and b="x y" give a=1&b=x+y.
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(pair.getName(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            // For GET, the query goes after ? only when it is non-empty. Any other method uses the
            // bare URL, and only POST writes the query as the body.
            HttpURLConnection connection = (HttpURLConnection) new URL(method.equals("GET") && query.length() > 0
                    ? url + "?" + query : url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next return the whole stream as one token. An empty body
                // makes next throw, which also ends in null.
                jObj = new JSONObject(body.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            Log.e("JSONParser", "request " + url, e);
        }
        return jObj;
    }
}
