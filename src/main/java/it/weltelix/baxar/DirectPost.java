/*
 * Handles posted forms. newsletterAction pairs a handler built from the request with an
 * EmailNewsletter page and passes both to handler(). handler() validates, runs the handler's
 * follow-up step, attaches the handler to the email and sends it. It answers with a localized
 * plain-text message, or with the failure text and status 400 if any step throws.
 */
package it.weltelix.baxar;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;

import er.extensions.appserver.ERXDirectAction;
import er.extensions.appserver.ERXResponse;
import er.extensions.localization.ERXLocalizer;

import it.weltelix.baxar.components.EmailNewsletter;
import it.weltelix.baxar.forms.FormEmail;
import it.weltelix.baxar.forms.FormEmailDelivery;
import it.weltelix.baxar.forms.FormHandler;
import it.weltelix.baxar.forms.FormNewsletterHandler;
import it.weltelix.baxar.utils.Localizers;

public class DirectPost extends ERXDirectAction {
	private ERXLocalizer localizer;
	
	public DirectPost(WORequest aRequest) {
		super(aRequest);        
	}	
	
	public WOActionResults newsletterAction() {
		return handler(new FormNewsletterHandler(request()), pageWithName(EmailNewsletter.class));
	}
	
	/**
	 * The order matters. Validation runs before after(), and the handler is set on the email
	 * before sending because EmailComponent.subject() reads the "subject" parameter from it.
	 */
	public WOActionResults handler(FormHandler handler, FormEmail email) {
		try {
			handler.validate();
			handler.after();
			email.setFormHandler(handler);
			FormEmailDelivery.send(email);
			return done();
		} catch (Exception e) {
			e.printStackTrace();
			return fail();
		}
	}
	
	private WOActionResults done() {
		// The "key" form value selects the message: "newsletter" reads "alert.newsletter". A
		// missing key is concatenated as "alert.null".
		String key = request().stringFormValueForKey("key");
		String msg = localizer().localizedStringForKey("alert." + key);
		return new ERXResponse(msg);
	}
	
	private WOActionResults fail() {
		String msg = localizer().localizedStringForKey("alert.fail");
		// Status 400 lets the caller tell a failure from the default success status of done().
		return new ERXResponse(msg, 400);
	}

	public ERXLocalizer localizer() {
		// The localizer is chosen once per action instance from the "lang" form value and then
		// reused by done() and fail().
		if (localizer == null) {
			String lang = request().stringFormValueForKey("lang");
			localizer = Localizers.get(lang);
		}
		return localizer;
	}

}
