/*
 * Slide animation choices passed to panels' show, including NONE.
 */
package com.mivorio.dev65728.app201601;

public enum SlideDirection {

	NONE,
	DOWN,
	UP
	
}
