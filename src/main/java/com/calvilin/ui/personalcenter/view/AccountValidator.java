/*
 * Holds compiled patterns and three helpers that return false on null. SPECIAL_CHAR_PATTERN
 * matches a single bad character, so it goes with containsMatch; the anchored patterns go with
 * matches or isValid.
 */
package com.calvilin.ui.personalcenter.view;

import java.util.regex.Pattern;

/**
 * Input checks for user names, passwords and the main account name. Each pattern goes with the
 * message its caller shows when the check fails.
 */
public final class AccountValidator {
	/** Anything but letters, digits, underscore and Chinese characters ("用户名不能包含特殊字符"). */
	public static final Pattern SPECIAL_CHAR_PATTERN = Pattern.compile("[^A-Za-z0-9_\\u4e00-\\u9fa5]");
	/** 4 to 16 characters (username_remind). */
	public static final Pattern USERNAME_LENGTH_PATTERN = Pattern.compile("^.{4,16}$");
	/** A name registration accepts: 4 to 16 letters, digits, underscores or Chinese characters. */
	public static final Pattern USERNAME_PATTERN = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]{4,16}$");
	/** "密码请使用4-16位字母、数字或下划线的组合" */
	public static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9_]{4,16}$");
	/** "账号请使用4-16位字母、数字或下划线的组合，且以字母开头" */
	public static final Pattern accountPattern = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,15}$");

	private AccountValidator() {
	}

	/** True when the whole input fits the pattern. */
	public static boolean matches(String input, Pattern pattern) {
		// For example, "ab_1" fits PASSWORD_PATTERN, while "ab" is too short and null gives false.
		return input != null && pattern.matcher(input).matches();
	}

	/** True when the pattern is found anywhere in the input. */
	public static boolean containsMatch(String input, Pattern pattern) {
		// For example, "ab!" contains "!", so containsMatch with SPECIAL_CHAR_PATTERN returns
		// true.
		return input != null && pattern.matcher(input).find();
	}

	/** True when the input is not empty and fits the pattern. */
	public static boolean isValid(String input, Pattern pattern) {
		return input != null && input.length() > 0 && matches(input, pattern);
	}
}
