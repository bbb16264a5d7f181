/*
 * NavController extensions for a bottom-navigation screen. Guarded navigation only fires when an
 * action can be resolved from the current destination. Tab switching relies on menu item ids
 * matching destination or nested-graph ids. Other helpers reset a tab's back stack and replace or
 * merge graphs at runtime. The cross-tab helpers call navigateToTab, then clearTabBackStack, then
 * navigateSafe, in that order.
 */
package ru.drararen.utils.ext

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.drararen.R
import ru.drararen.presentation.root.RootActivity

/**
 * Перейти по [actionIdRes], если действие доступно из текущего назначения
 */
fun NavController.navigateSafe(
    actionIdRes: Int,
    args: Bundle? = null,
) {
    // getAction also searches parent graphs. When there is no current destination or the action is
    // unknown, nothing happens, so a second tap after the first navigation has moved on is ignored
    // instead of throwing.
    currentDestination?.run destination@{
        getAction(actionIdRes)?.run {
            val id = this.destinationId
            val currentNavGraph = (this@destination as? NavGraph) ?: this@destination.parent

            // An action with destination id 0 has no target and is skipped. The target must also
            // be findable from the graph holding the current destination.
            if (id != 0 && currentNavGraph?.findNode(id) != null)
                navigate(actionIdRes, args)
        }
    }
}

/**
 * Перейти по [action], если действие доступно из текущего назначения
 */
fun NavController.navigateSafe(
    action: NavDirections,
    navOptions: NavOptions? = null
) {
    currentDestination?.run destination@{
        getAction(action.actionId)?.run {
            val id = this.destinationId
            val currentNavGraph = (this@destination as? NavGraph) ?: this@destination.parent

            if (id != 0 && currentNavGraph?.findNode(id) != null)
                navigate(action, navOptions)
        }
    }
}

fun NavController.navigateToTab(
    item: MenuItem,
    onNavigated: (() -> Unit)? = null
) = runCatching {
    NavOptions.Builder().apply {
        setLaunchSingleTop(true)
        setRestoreState(true)
        // Items outside the secondary category pop back to the root start destination and save the
        // tab's stack for a later restoreState. Secondary items keep the current stack.
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            setPopUpTo(
                graph.findStartDestination().id,
                inclusive = false,
                saveState = true
            )
        }
    }.build()
}.onFailure(Throwable::printStackTrace)
    .mapCatching {
        // The result is true only if the new destination or one of its parent graphs has the
        // item's id. An exception here or while building the options gives false.
        navigate(item.itemId, null, it)
        onNavigated?.invoke()
        currentDestination?.hierarchy?.any {
            it.id == item.itemId
        } ?: false
    }.getOrNull() ?: false

@MainThread
fun NavController.setGraph(
    @NavigationRes graphId: Int,
    startDestination: Int,
    args: Bundle? = null
) {
    val graph = navInflater.inflate(graphId)
    // The start must be set before the comparison, because graph equality includes it. A
    // controller with no graph yet throws on read, which counts as a different graph and leads to
    // setGraph.
    graph.setStartDestination(startDestination)
    // The controller ignores a graph equal to its own (same start), so the start is then reached
    // by navigating to it with the whole back stack popped.
    if (runCatching { this.graph == graph }.getOrDefault(false))
        navigate(startDestination, args, NavOptions.Builder().setPopUpTo(graph.id, true).build())
    else setGraph(graph, args)
}

@MainThread
fun NavController.navigateToDestinationInOtherTab(
    activity: RootActivity,
    menuItemIdRes: Int,
    destinationRes: Int,
    args: Bundle? = null
) {
    // The tab switch and reset run first, so destinationRes is looked up as an action id from the
    // tab's start destination.
    navigateToTabAndClearBackStack(activity, menuItemIdRes)
    navigateSafe(destinationRes, args)
}

@MainThread
fun NavController.navigateToDestinationInOtherTab(
    activity: RootActivity,
    menuItemIdRes: Int,
    action: NavDirections
) {
    navigateToTabAndClearBackStack(activity, menuItemIdRes)
    navigateSafe(action)
}

/**
 * Navigate to tab and clear his backstack
 * @param menuItemIdRes - target tab
 */
@MainThread
fun NavController.navigateToTabAndClearBackStack(activity: RootActivity, menuItemIdRes: Int) {
    // navigateToTab may restore the tab's saved stack, and popping to its start afterwards
    // discards that restored stack.
    navigateToTab(activity, menuItemIdRes)
    clearTabBackStack(menuItemIdRes)
}

/**
 * Navigate to graph by it's id with specific [graphId]
 */
@MainThread
fun NavController.navigateToGraph(
    @IdRes graphId: Int,
    destinationRes: Int? = null,
    args: Bundle? = null
) = runCatching {
    val currentGraph = currentDestination?.parent
    val graph = navInflater.inflate(graphId)

    // If the node is missing, the block returns early with a successful Result and does not
    // navigate.
    val destination = when(destinationRes) {
        null -> graph.findStartDestination()
        else -> graph.findNode(destinationRes)
    } ?: return@runCatching

    // The inflated graph's nodes are added to the current parent graph only when the destination
    // id is absent, so that navigate can resolve it. Without a current destination nothing is
    // added, and a failing navigate is only printed.
    val existingGraph = currentGraph?.nodes?.get(destination.id)
    if (existingGraph == null)
        currentGraph?.addAll(graph)
    navigate(destination.id, args)
}.onFailure(Throwable::printStackTrace)

/**
 * @param menuItemIdRes - tab that you want to clear his backstack
 */
@MainThread
fun NavController.clearTabBackStack(menuItemIdRes: Int) {
    // The menu item id doubles as the tab's nested-graph id in the root graph. If that node is
    // missing or is not a graph, nothing is popped.
    val tabGraph = graph.findNode(menuItemIdRes)
    if (tabGraph is NavGraph) {
        popBackStack(tabGraph.startDestinationId, false)
    }
}

@MainThread
fun NavController.navigateToTab(
    activity: RootActivity,
    menuItemIdRes: Int
): Boolean {
    // The bottom menu must contain menuItemIdRes, otherwise the non-null assertion throws.
    val item = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        .menu.findItem(menuItemIdRes)!!
    return navigateToTab(item)
}
