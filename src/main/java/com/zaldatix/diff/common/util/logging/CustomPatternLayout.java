/*
 * Log4j pattern layout that defaults to %m%n and swaps in CustomPatternParser, so patterns may
 * also use the I, H and U conversion characters.
 */
package com.zaldatix.diff.common.util.logging;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.helpers.PatternParser;

public class CustomPatternLayout extends PatternLayout {

    public CustomPatternLayout() {
        this("%m%n");
    }

    public CustomPatternLayout(String pattern) {
        super(pattern);
    }

    @Override
        public PatternParser createPatternParser(String pattern) {
		       return new CustomPatternParser(
(pattern != null) ? pattern : "%m%n");
        }
}
