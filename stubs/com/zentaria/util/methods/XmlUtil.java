// Stand-in for the outside utility library: reads XML documents and picks elements from them.
package com.zentaria.util.methods;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlUtil {
    /** The parsed file, or null when it cannot be read or is not well-formed XML. */
    public static Document readDocument(File file) {
        try {
            return newBuilder().parse(file);
        } catch (IOException | SAXException e) {
            return null;
        }
    }

    /** The parsed document at the URI, or null when it cannot be read or is not well-formed XML. */
    public static Document readDocumentFromUri(String uri) {
        try {
            return newBuilder().parse(uri);
        } catch (IOException | SAXException e) {
            return null;
        }
    }

    /** The elements the XPath expression selects, in document order; other nodes are skipped. */
    public static Element[] evaluateXPath(Document doc, String expression) {
        NodeList nodes;
        try {
            nodes = (NodeList) XPathFactory.newInstance().newXPath()
                    .evaluate(expression, doc, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalArgumentException("Failed to evaluate XPath '" + expression + "'.", e);
        }
        List<Element> result = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                result.add((Element) nodes.item(i));
            }
        }
        return result.toArray(new Element[0]);
    }

    /**
     * The direct child elements with the given name whose attributes match every pair of attrs
     * (name, value, name, value, ...); an empty array matches all.
     */
    public static Element[] findChildElements(Element parent, String name, String[] attrs) {
        List<Element> result = new ArrayList<>();
        for (Element child : getChildElements(parent, name)) {
            boolean matches = true;
            for (int i = 0; i < attrs.length && matches; i += 2) {
                matches = child.hasAttribute(attrs[i]) && attrs[i + 1].equals(child.getAttribute(attrs[i]));
            }
            if (matches) {
                result.add(child);
            }
        }
        return result.toArray(new Element[0]);
    }

    /** The direct child elements with the given name, in document order. */
    public static Element[] getChildElements(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) {
                result.add((Element) n);
            }
        }
        return result.toArray(new Element[0]);
    }

    /** A quiet builder that loads no external DTDs or entities. */
    private static DocumentBuilder newBuilder() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setXIncludeAware(false);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            return builder;
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
