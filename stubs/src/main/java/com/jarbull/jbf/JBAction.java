/*
 * Stand-in for the com.jarbull.jbf game framework, which no registry serves: written from the
 * game's calls. An action that JBManager.addAction performs by its name.
 */
package com.jarbull.jbf;

public class JBAction {

	final Object target;
	final String name;

	public JBAction(Object target, String name) {
		this.target = target;
		this.name = name;
	}
}
