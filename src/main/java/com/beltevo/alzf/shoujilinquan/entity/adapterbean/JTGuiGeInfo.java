package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;

/**
 * A concrete value of a goods specification.
 */
public class JTGuiGeInfo implements Serializable {
}
