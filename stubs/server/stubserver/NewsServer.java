// Stand-in for the news service: an HTTP server on 127.0.0.1 that answers the two SOAP 1.1 methods
// NewsProviderUntils calls, from stubs/server/news-data.txt.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Start: NewsServer [port [TradingServer's arguments]], by default 16004: the news service, then the
 * trading stand-in beside it. As a .NET service does, method X answers XResponse/XResult:
 * UserCategory gives the categories of the data file, RssByCategory the items of the requested
 * category as an rss channel, newest first.
 */
public class NewsServer {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final TradingData data;
    private final HttpServer http;

    public NewsServer(Path dataFile, int port) throws IOException {
        data = TradingData.load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 16004;
        new NewsServer(Paths.get("stubs/server/news-data.txt"), port).start();
        System.out.println("Stand-in news service on http://127.0.0.1:" + port);
        TradingServer.main(Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node soapBody = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0);
            Node call = soapBody.getFirstChild();
            while (call.getNodeType() != Node.ELEMENT_NODE) call = call.getNextSibling();
            String method = call.getLocalName();
            String result;
            if (method.equals("UserCategory")) {
                result = "<category>" + data.rows("category").stream().map(c -> "<string>" + escape(c[1]) + "</string>")
                        .collect(Collectors.joining()) + "</category>";
            } else if (method.equals("RssByCategory")) {
                result = channel(((Element) call).getElementsByTagNameNS("*", "category").item(0).getTextContent());
            } else {
                throw new IllegalArgumentException("no method " + method);
            }
            body = "<" + method + "Response xmlns=\"" + escape(call.getNamespaceURI()) + "\"><" + method + "Result><rss>" + result
                    + "</rss></" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e)) + "</faultstring></soap:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The items of one category, newest first; item records are item|category|pubDate|title|link|guid|description. */
    private String channel(String category) {
        StringBuilder s = new StringBuilder("<channel><title>").append(escape(category)).append("</title>");
        Comparator<String[]> byDate = Comparator.comparing(f -> ZonedDateTime.parse(f[2], DateTimeFormatter.RFC_1123_DATE_TIME));
        List<String[]> items = data.rows("item").stream().filter(f -> f[1].equals(category)).sorted(byDate.reversed()).collect(Collectors.toList());
        for (String[] f : items) {
            s.append("<item><title>").append(escape(f[3])).append("</title><category>").append(escape(f[1])).append("</category><pubDate>")
                    .append(escape(f[2])).append("</pubDate><link>").append(escape(f[4])).append("</link><description>").append(escape(f[6]))
                    .append("</description><guid>").append(escape(f[5])).append("</guid></item>");
        }
        return s.append("</channel>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
