// Stand-in for the outside utility library: parses XML text into a tree of CsXMLTreeNode.
package com.zentaria.util.methods;

import com.zentaria.util.interfaces.CsXMLTreeNode;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser {
    private static final String TEXT = "txtelement";

    /**
     * Hangs the document element under root. Element types keep their prefix, attributes keep
     * document order, and entities and CDATA are decoded into the text. The JDK's SAX parser is
     * used because its DOM parser reorders attributes. Whitespace-only text between elements is
     * dropped unless xml:space="preserve" is in force; an element holding only text keeps it.
     */
    public static void parse(Reader reader, CsXMLTreeNode root)
            throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        factory.setXIncludeAware(false);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser parser = factory.newSAXParser();
        parser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        parser.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
        parser.parse(new InputSource(reader), new TreeBuilder(root));
    }

    /** An element being read: its node, whether space is preserved, and text not yet placed. */
    private static final class Open {
        final CsXMLTreeNode node;
        final boolean preserve;
        final StringBuilder text = new StringBuilder();
        boolean hasElements;

        Open(CsXMLTreeNode node, boolean preserve) {
            this.node = node;
            this.preserve = preserve;
        }

        /** Places the pending text as a text node unless it is whitespace between elements. */
        void flushText() {
            if (text.length() > 0 && (!hasElements || preserve || !text.toString().isBlank())) {
                new CsXMLTreeNode(TEXT, node).addParameter(TEXT, text.toString());
            }
            text.setLength(0);
        }
    }

    private static final class TreeBuilder extends DefaultHandler {
        private final Deque<Open> open = new ArrayDeque<>();

        TreeBuilder(CsXMLTreeNode root) {
            open.push(new Open(root, false));
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attrs) {
            Open parent = open.peek();
            parent.hasElements = true;
            parent.flushText();
            CsXMLTreeNode node = new CsXMLTreeNode(qName, parent.node);
            for (int i = 0; i < attrs.getLength(); i++) {
                node.addParameter(attrs.getQName(i), attrs.getValue(i));
            }
            String space = attrs.getValue("xml:space");
            open.push(new Open(node, space != null ? "preserve".equals(space) : parent.preserve));
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            open.pop().flushText();
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            open.peek().text.append(ch, start, length);
        }
    }
}
