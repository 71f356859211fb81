package com.lanvovo.dashi.home.main;

/**
 * The home screen's page helper: HomeFragment creates one when it builds its tabs and keeps it for
 * the screen's life; nothing else of it is called.
 */
public class PageHelper {
}
