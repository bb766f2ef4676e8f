package io.quavomex.adapter.facade.model.help;

import java.io.Serializable;

/**
 * Stand-in for the client library's interface of step classes that describe themselves (see README).
 */
public interface IContextHelp extends Serializable {

	Help getHelp();
}
