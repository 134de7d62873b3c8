/*
 * Fills a caller-supplied bean from an Excel file, using a jXLS XML mapping loaded from the
 * classpath, and returns that bean when the read status is OK, otherwise null.
 */
package com.zaldatix.diff.common.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jxls.reader.ReaderBuilder;
import org.jxls.reader.ReaderConfig;
import org.jxls.reader.XLSReadStatus;
import org.jxls.reader.XLSReader;

public class XLSProcessor {




	public static Object processXLS(File file, String xlsConfigFilePath, Object containerBean)
			throws Exception {
		
		// Sets the shared reader config, so skipped errors apply to later jXLS reads in the JVM
		// too.
		ReaderConfig.getInstance().setSkipErrors(true);

		InputStream inputXML = new BufferedInputStream(
				XLSProcessor.class.getClassLoader().getResourceAsStream(xlsConfigFilePath));
		XLSReader mainReader;
		try {
			mainReader = ReaderBuilder.buildFromXML(inputXML);
		} finally {
			inputXML.close();
		}

		if (file != null)
			System.out.println("file " + file.getAbsolutePath());
		
		InputStream inputXLS = new FileInputStream(file);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The mapping refers to the bean by this name.
		beans.put("containerBean", containerBean);		
		XLSReadStatus readStatus;
		try {
			readStatus = mainReader.read(inputXLS, beans);
		} finally {
			inputXLS.close();
		}
		System.out.println("Done : OkStatus = " + readStatus.isStatusOK());

		return readStatus.isStatusOK()? containerBean : null;
		
	}

}
