package com.zaldatix.diff.common.util;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.SchemaFactory;

/**
 * Turns JAXB objects into XML text and back.
 */
public class JAXBUtil {

	/**
	 * Returns the XML text of a JAXB object of the given package.
	 */
	public static String marshall(Object jaxbObject, String packageName) throws Exception {
		// Builds a new JAXBContext on every call. packageName must hold an ObjectFactory or
		// jaxb.index, or newInstance throws JAXBException.
		Marshaller marshaller = JAXBContext.newInstance(packageName).createMarshaller();
		StringWriter writer = new StringWriter();
		marshaller.marshal(jaxbObject, writer);
		return writer.toString();
	}

	/**
	 * Returns the object of the XML text, validated against the XSD file at xsdPath.
	 */
	public static Object unMarshall(String xmlString, String xsdPath, String targetPackage) throws Exception {
		Unmarshaller unmarshaller = JAXBContext.newInstance(targetPackage).createUnmarshaller();
		// The XSD file is read again on each call. XML that breaks the schema makes unmarshal
		// throw rather than return an object.
		unmarshaller.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(xsdPath)));
		return unmarshaller.unmarshal(new StringReader(xmlString));
	}
}
