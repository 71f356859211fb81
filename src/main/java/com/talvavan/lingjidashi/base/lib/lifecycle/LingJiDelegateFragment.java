/*
 * Adds nothing to BaseDelegateFragment and inherits all of its callback behaviour.
 */
package com.talvavan.lingjidashi.base.lib.lifecycle;

public class LingJiDelegateFragment extends BaseDelegateFragment{

}
