/*
 * Calls a SOAP web service through ksoap2 to fetch news categories and the news items of one
 * category, returning them as CategoryPOJO and NewsPOJO lists. Each request method builds the call
 * for the given namespace and method name, wraps it in a SOAP 1.1 envelope, posts it to the URL
 * and passes a non-empty response to a private parser. The envelope, transport and latest results
 * live in fields, so calls on one instance overwrite each other's state. On a transport or XML
 * error a method returns the list its field already held, which is null before the first
 * successful call.
 */
package com.brilaria.newsprovider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class NewsProviderUntils {

    private SoapObject mSoapClient;
    private SoapSerializationEnvelope mSoapEnvelope;
    private HttpTransportSE mServerResponse;
    private ArrayList<CategoryPOJO> categoryList;
    private ArrayList<NewsPOJO> newsList;

    public NewsProviderUntils() {

    }

    /**
     * The SOAPAction is the namespace followed directly by the method name, so "ns/" and "GetCats"
     * give "ns/GetCats". Username and Password are sent as empty strings.
     */
    public ArrayList<CategoryPOJO> sendRequestToNewsCategory(String URL, String name_space, String methodName) {

        mSoapClient = new SoapObject(name_space, methodName);
        mSoapClient.addProperty("Username", "");
        mSoapClient.addProperty("Password", "");

        mSoapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 encode the request in the style that ASP.NET web services expect.
        mSoapEnvelope.dotNet = true;
        mSoapEnvelope.setOutputSoapObject(mSoapClient);

        mServerResponse = new HttpTransportSE(URL);
        mServerResponse.debug = true;
        try {
            mServerResponse.call(name_space + methodName, mSoapEnvelope);
            String responseDump = mServerResponse.responseDump;
            // A SOAP fault leaves a SoapFault in bodyIn, so this check treats it like an empty
            // reply and leaves categoryList as it was.
            SoapObject response = mSoapEnvelope.bodyIn instanceof SoapObject ? (SoapObject) mSoapEnvelope.bodyIn : null;
            if (response != null && response.getPropertyCount() > 0) {
                categoryList = parseNewsCategory(response);
            }
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return categoryList;
    }


    public ArrayList<NewsPOJO> sendRequestNewsByCategory(String URL, String name_space, String methodName, String category) {

        mSoapClient = new SoapObject(name_space, methodName);
        mSoapClient.addProperty("category", category);

        mSoapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        mSoapEnvelope.dotNet = true;
        mSoapEnvelope.setOutputSoapObject(mSoapClient);

        mServerResponse = new HttpTransportSE(URL);
        try {
            // A SOAP fault makes bodyIn a SoapFault instead of a SoapObject. That case is
            // treated like an empty response.
            mServerResponse.call(name_space + methodName, mSoapEnvelope);
            SoapObject response = mSoapEnvelope.bodyIn instanceof SoapObject ? (SoapObject) mSoapEnvelope.bodyIn : null;
            // An empty reply keeps the previous newsList rather than clearing it.
            if (response != null && response.getPropertyCount() > 0) {
                newsList = parseNewsList(response);
            }
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return newsList;
    }


    /**
     * Expects the path RssByCategoryResult, rss, channel. Any exception while walking it, such as
     * a failed cast, stops parsing and returns the items gathered so far.
     */
    private ArrayList<NewsPOJO> parseNewsList(SoapObject response) {

        ArrayList<NewsPOJO> result = new ArrayList<NewsPOJO>();

        try


        {
            SoapObject result_soap = (SoapObject) response.getProperty("RssByCategoryResult");
            SoapObject rss_data = (SoapObject) result_soap.getProperty("rss");
            SoapObject status_soap = (SoapObject) rss_data.getProperty("channel");


            if (status_soap != null) {

                int status_count = status_soap.getPropertyCount();

                for (int i = 0; i < status_count; i++) {
                    PropertyInfo prop_info = new PropertyInfo();
                    status_soap.getPropertyInfo(i, prop_info);

                    // Only children named item, in any letter case, become news entries; other
                    // channel children are skipped.
                    if (prop_info.getName().equalsIgnoreCase("item")) {
                        SoapObject obj_info = (SoapObject) status_soap.getProperty(i);
                        NewsPOJO mPojo = new NewsPOJO();
                        mPojo.setTitle(((SoapObject) obj_info).getPropertyAsString("title"));
                        mPojo.setCategory(((SoapObject) obj_info).getPropertyAsString("category"));
                        mPojo.setPubDate(((SoapObject) obj_info).getPropertyAsString("pubDate"));
                        mPojo.setLink(((SoapObject) obj_info).getPropertyAsString("link"));
                        mPojo.setDescription(((SoapObject) obj_info).getPropertyAsString("description"));
                        mPojo.setGuid(((SoapObject) obj_info).getPropertyAsString("guid"));
                        result.add(mPojo);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Runs without its own try, so a runtime exception here, such as a failed cast, passes through
     * sendRequestToNewsCategory, whose catches cover only HTTP, I/O and XML errors.
     */
    private ArrayList<CategoryPOJO> parseNewsCategory(SoapObject response) {
        ArrayList<CategoryPOJO> result = new ArrayList<CategoryPOJO>();
        SoapObject result_soap = (SoapObject) response.getProperty("UserCategoryResult");

        SoapObject rss_data = (SoapObject) result_soap.getProperty("rss");
        if (rss_data != null && rss_data.getPropertyCount() > 0) {
            SoapObject status_soap = (SoapObject) rss_data.getProperty("category");
            // Each child of the category element is one category name.
            for (int i = 0; i < status_soap.getPropertyCount(); i++) {
                CategoryPOJO cPojo = new CategoryPOJO();
                cPojo.setCategory(status_soap.getPropertyAsString(i));
                // Underscores become spaces for display, so "Market_News" is shown as "Market
                // News".
                cPojo.setFormattedCategory(status_soap.getPropertyAsString(i).replace("_", " "));
                result.add(cPojo);
            }
        }
        // Sorted by display name with String.compareTo, which is case-sensitive: "Zinc" sorts
        // before "apple".
        Collections.sort(result, new Comparator<CategoryPOJO>() {
            public int compare(CategoryPOJO o1, CategoryPOJO o2) {
                return o1.getFormattedCategory().compareTo(o2.getFormattedCategory());
            }
        });

        return result;
    }

}
