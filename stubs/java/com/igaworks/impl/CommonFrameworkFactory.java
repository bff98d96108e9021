package com.igaworks.impl;

/**
 * Stand-in for the analytics SDK's factory: it hands out one CommonFrameworkImpl.
 */
public class CommonFrameworkFactory {

	private static CommonFrameworkImpl commonFramework;

	public static CommonFrameworkImpl getCommonFramework() {
		if (commonFramework == null) commonFramework = new CommonFrameworkImpl();
		return commonFramework;
	}
}
