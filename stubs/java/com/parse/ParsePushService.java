package com.parse;

/**
 * Stand-in for the push service class of the Unity push plug-in, which no registry serves.
 * com.app.PushConfig extends it and calls none of its members.
 */
public class ParsePushService {
}
