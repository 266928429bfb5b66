package com.bridetia.metro;

/**
 * Application class that adds nothing to BaseApplication.
 */
public class MyApplication extends BaseApplication {
}
