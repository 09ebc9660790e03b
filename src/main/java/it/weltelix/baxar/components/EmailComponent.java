/*
 * Base for notification emails sent by DirectPost. Sender and recipient are both the configured
 * admin address, and there is no bcc. The subject joins the configured prefix with the "subject"
 * parameter of the attached form handler.
 */
package it.weltelix.baxar.components;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXComponent;
import er.extensions.components.ERXStatelessComponent;

import it.xplants.xtro.appserver.tools.AppSupport;
import it.weltelix.baxar.forms.FormEmail;
import it.weltelix.baxar.forms.FormHandler;

public abstract class EmailComponent extends ERXStatelessComponent implements FormEmail {
    public EmailComponent(WOContext context) {
        super(context);
    }
    
    public ERXComponent component() {
    	return this;
    }
    
    public String from() {
        return AppSupport.AdminEmail();
    }
    
    public String to() {
        return AppSupport.AdminEmail();
    }
    
    public String bcc() {
    	return null;
    }
    
    public String subject() {
        // setFormHandler must be called first. With prefix "[Site]" and subject "Hello", the
        // result is "[Site] Hello".
        return AppSupport.EmailSubjectPrefix() + " " + formHandler().stringParam("subject");
    }
    
    private FormHandler formHandler;

    public FormHandler formHandler() {
        return formHandler;
    }

    public void setFormHandler(final FormHandler formHandler) {
        this.formHandler = formHandler;
    }
    
    /**
     * Clears the handler so a reused stateless instance does not carry one form's data into the
     * next email.
     */
    public void reset() {
        formHandler = null;
        super.reset();
    }
}
