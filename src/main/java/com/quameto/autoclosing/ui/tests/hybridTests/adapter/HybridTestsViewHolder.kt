/*
 * Holds the description text view and the test button of one hybrid test row.
 */
package com.quameto.autoclosing.ui.tests.hybridTests.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.components.TextViewResize

import com.quameto.autoclosing.R

class HybridTestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val textViewEquipmentDescription: TextView
    val btnTestAction: TextViewResize

    init{
        // Both lookups use !!, so the inflated layout must contain tvEquipmentDescription and
        // tvTest, or construction throws NullPointerException.
        textViewEquipmentDescription = itemView.findViewById<TextView>(R.id.tvEquipmentDescription)!!
        btnTestAction = itemView.findViewById<TextViewResize>(R.id.tvTest)!!
    }
}
