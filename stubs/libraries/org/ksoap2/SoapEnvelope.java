// Stand-in for ksoap2's org.ksoap2.SoapEnvelope: the SOAP 1.1 Envelope/Body frame around bodyOut and bodyIn.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The first element of the response Body, as read by parseBody. */
    public Object bodyIn;
    public Object bodyOut;

    /**
     * The version is ignored here, while ksoap2 uses it to choose the envelope and encoding
     * namespaces.
     */
    public SoapEnvelope(int version) {
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.startDocument("UTF-8", null);
        writer.setPrefix("soap", ENV);
        writer.startTag(ENV, "Envelope").startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body").endTag(ENV, "Envelope");
        writer.endDocument();
    }

    /** Skips the Envelope start tag and an optional Header, then hands the first Body child to parseBody. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.nextTag();
        // The Header is skipped in this stub, where ksoap2 reads it into headerIn.
        if (parser.getName().equals("Header")) {
            for (int depth = parser.getDepth(); parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth; ) {
            }
            parser.nextTag();
        }
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            parseBody(parser);
        }
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
