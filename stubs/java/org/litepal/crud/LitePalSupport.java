// Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM base class; not served). The app only extends it.
package org.litepal.crud;

/** Base of the classes that LitePal stores as table rows. */
public class LitePalSupport {
}
