package com.google.gson.internal

/**
 * Module of the app graph (its name is the minified one that BaseApplication gives it); AppComponent
 * makes its bindings.
 */
class b_2
