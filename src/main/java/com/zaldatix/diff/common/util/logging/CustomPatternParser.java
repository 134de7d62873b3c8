/*
 * Adds %I, %H and %U to the log4j pattern syntax, writing the host IP address, host name and user
 * name, and hands every other character to the base parser. The three values are read from
 * LayoutHelper once, when the class is initialised, and each converter returns its stored value
 * whatever the event.
 */
package com.zaldatix.diff.common.util.logging;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

public class CustomPatternParser extends PatternParser {

    protected static String _component;

    private class UserPatternConverter extends PatternConverter {
	public String convert(LoggingEvent event) {
	    return _user;
	}
	UserPatternConverter ( FormattingInfo formattingInfo) {
	    super(formattingInfo);
	}

    }

    private class HostnamePatternConverter extends PatternConverter {
	public String convert(LoggingEvent event) {
	    return _hostname;
	}
	HostnamePatternConverter ( FormattingInfo formattingInfo) {
	    super(formattingInfo);
	}
    }

    private class IPAddressPatternConverter extends PatternConverter {
	public String convert(LoggingEvent event) {
	    return _ip;
	}
	IPAddressPatternConverter ( FormattingInfo formattingInfo) {
	    super(formattingInfo);
	}

    }

    public CustomPatternParser(String pattern) {
	super(pattern);
    }

    @Override
    public void finalizeConverter(char c) {
	switch (c) {
	case 'I':
	    addConverter(new IPAddressPatternConverter(formattingInfo)); 
	    // Empties the buffered conversion text, as the base parser does after adding a converter,
	    // so it is not printed as a literal.
	    currentLiteral.setLength(0); 
	    break; 
	case 'H':
	    addConverter(new HostnamePatternConverter(formattingInfo)); 
	    currentLiteral.setLength(0); 
	    break; 
	case 'U':
	    addConverter(new UserPatternConverter(formattingInfo)); 
	    currentLiteral.setLength(0); 
	    break; 
	default:
	    super.finalizeConverter(c);
	}

    }

    /**
     * Fixed per JVM: a change of host or user after class load does not show in output.
     */
    protected  static String _hostname = LayoutHelper.getHostname();
    protected  static String _ip = LayoutHelper.getHostIPAddress();
protected static String _version ;
    protected  static String _user = LayoutHelper.getUsername();

}
