/*
 * Gives ButterKnife the binding for PersonalInformationActivity by creating a
 * PersonalInformationActivity_ViewBinding that fills its view fields from source.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInformationActivity_ViewBinder implements ViewBinder<PersonalInformationActivity> {
  @Override
  public Unbinder bind(Finder finder, final PersonalInformationActivity target, Object source) {
    return new PersonalInformationActivity_ViewBinding<>(target, finder, source);
  }
}
