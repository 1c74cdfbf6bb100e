/*
 * Groups package-private constants: one channel string and four two-element string arrays of keys.
 */
package com.torbevia.doggame2;

class Constant {
    static final String channel = "";
    static final String[] APP_KEY = {"", ""};
    static final String[] UM_APP_KEY = {"", ""};
    static final String[] UM_MSG_KEY = {"", ""};
    static final String[] FLY_KEY = {"", ""};

}
