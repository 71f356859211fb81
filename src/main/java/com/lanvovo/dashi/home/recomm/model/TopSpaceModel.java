package com.lanvovo.dashi.home.recomm.model;

/**
 * Blank row at the top of the recommend feed.
 */
public class TopSpaceModel {
}
