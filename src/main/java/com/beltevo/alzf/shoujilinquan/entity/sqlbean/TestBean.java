/*
 * A LitePal DataSupport subclass that declares no fields of its own.
 */
package com.beltevo.alzf.shoujilinquan.entity.sqlbean;

import org.litepal.crud.DataSupport;

public class TestBean extends DataSupport {
}
