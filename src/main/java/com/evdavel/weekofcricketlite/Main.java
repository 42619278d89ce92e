/*
 * Entry activity that adds nothing to LoaderActivity's inherited behaviour.
 */
package com.evdavel.weekofcricketlite;

import com.ideaworks3d.marmalade.LoaderActivity;

public class Main extends LoaderActivity
{

}
