/*
 * Subscribes an email to the newsletter, reusing the user whose username equals that email or
 * creating an active one, in a fresh editing context saved at the end.
 */
package it.weltelix.baxar.utils;

import com.webobjects.eocontrol.EOEditingContext;

import er.extensions.eof.ERXEC;

import it.xplants.xtro.XTUser;

import java.util.NoSuchElementException;

public class Users {

    public static void subscribe(String email) {

        EOEditingContext ec = ERXEC.newEditingContext();
        XTUser user = null;
        try {
            user = XTUser.fetchRequiredXTUser(ec, XTUser.THE_USERNAME.is(email));
        } catch (NoSuchElementException e) {
            // Reached when no user has this username; the new user takes the email as username, so
            // later calls find it.
            user = XTUser.createActiveUser(ec);
            user.setTheUsername(email);
        }

        user.setTheEmail(email);
        user.setFlagSubscribeNewsletter(true);
        ec.saveChanges();
    }
}
