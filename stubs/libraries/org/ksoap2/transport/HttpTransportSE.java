// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: posts a SOAP 1.1 envelope over HttpURLConnection.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class HttpTransportSE {
    private final String url;
    /** When true, call keeps the raw response text in responseDump. */
    public boolean debug;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Blocks until the response is read into envelope.bodyIn; a status other than 200 or 202 throws HttpResponseException. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer writer = factory.newSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            try (OutputStream os = connection.getOutputStream()) {
                request.writeTo(os);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_ACCEPTED) {
                throw new HttpResponseException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream is = connection.getInputStream()) {
                InputStream body = is;
                // Only the response is dumped; ksoap2 with debug set also keeps the request text
                // in requestDump.
                if (debug) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = is.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                    responseDump = bytes.toString("UTF-8");
                    body = new ByteArrayInputStream(bytes.toByteArray());
                }
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(body, null);
                envelope.parse(parser);
            }
        } finally {
            connection.disconnect();
        }
    }
}
