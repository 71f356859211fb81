/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.lanvovo.dashi.home.recomm.model;

public class RecommPlaceholderModel {

}
