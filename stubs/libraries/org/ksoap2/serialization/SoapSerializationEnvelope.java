// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes a SoapObject request and reads the response into SoapObjects.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** When true the request parameters are written in the method's namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        String namespace = dotNet ? request.getNamespace() : "";
        writer.setPrefix(dotNet ? "" : "n0", request.getNamespace());
        writer.startTag(request.getNamespace(), request.getName());
        PropertyInfo info = new PropertyInfo();
        for (int i = 0; i < request.getPropertyCount(); i++) {
            request.getPropertyInfo(i, info);
            // Unlike ksoap2, no xsi:type attributes are written, as if implicitTypes were set.
            writer.startTag(namespace, info.getName()).text(String.valueOf(info.value)).endTag(namespace, info.getName());
        }
        writer.endTag(request.getNamespace(), request.getName());
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = read(parser, true);
    }

    /** An element with child elements becomes a SoapObject, a leaf element its text. */
    private Object read(XmlPullParser parser, boolean asObject) throws IOException, XmlPullParserException {
        SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                result.addProperty(parser.getName(), read(parser, false));
            } else {
                text.append(parser.getText());
            }
        }
        // Leaf text comes back as a String, where ksoap2 gives a SoapPrimitive; attributes are
        // dropped, and a Fault body is not made a SoapFault.
        return asObject || result.getPropertyCount() > 0 ? result : text.toString();
    }
}
