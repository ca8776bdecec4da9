/*
 * Posts a byte array to a URL with its length declared up front, returns the HTTP status code, and
 * disconnects even when writing or reading the status throws.
 */
package com.velvolix.chwd.onemobile;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequestUtil
{
	/** 以POST方式发送数据,返回HTTP响应码 */
	public static int post(byte[] data, String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			return conn.getResponseCode();
		} finally {
			conn.disconnect();
		}
	}
}
