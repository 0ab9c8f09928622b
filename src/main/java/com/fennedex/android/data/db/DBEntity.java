/*
 * Common serializable base type for database entity classes.
 */
package com.fennedex.android.data.db;

import java.io.Serializable;

public abstract class DBEntity implements Serializable {
}
