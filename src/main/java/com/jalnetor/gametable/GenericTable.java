package com.jalnetor.gametable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gameworld.GameWorld;

/**
 * Base for the full-screen tables; subclasses override initTween() and refresh().
 */
public abstract class GenericTable extends Table {

	protected boolean initTweenInitialized = false;
	protected GameWorld world;
	protected GameRenderer renderer;

	/**
	 * Constructor : on passe le gameWorld en parametre
	 */
	public GenericTable(GameWorld gameWorld) {
		// Chains to the no-arg constructor so fill-parent and padding always apply.
		this();
		this.world = gameWorld;
	}

	public GenericTable() {
		super();
		// Each table covers the whole stage.
		setFillParent(true);

		pad(25, 0, 25, 0);
	}

	/**
	 * Tween avant le debut de la table
	 */
	public void initTween() {
	}

	/**
	 * Rafraichissement de la table, en fonction de variables du gameWorld par exemple
	 */
	public void refresh() {
	}

}
