package com.bridetia.metro;

import android.app.Application;

/**
 * The application base that MyApplication extends.
 */
public class BaseApplication extends Application {
}
