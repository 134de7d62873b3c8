package com.zaldatix.diff.common.vo;

import java.io.Serializable;

/**
 * Marks the value objects that the business delegate returns.
 */
public interface IBPMBaseVO extends Serializable {
}
