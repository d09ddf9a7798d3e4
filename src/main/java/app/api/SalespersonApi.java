package app.api;

import ai.o_2;
import ai.p_2;
import ai.s_2;

import gg.k_2;

import salesperson.AllSalesPersons;
import salesperson.SalesPerson;

/**
 * All paths share the sales/salespersons base. Each method's last parameter is typed by the result
 * it expects.
 */
public interface SalespersonApi {

    @ai.f_2("sales/salespersons")
    Object listSalespersons(jg.d_2<? super AllSalesPersons> $completion);

    @o_2("sales/salespersons")
    Object createSalesperson(@ai.a_2 SalesPerson salesPerson, jg.d_2<? super SalesPerson> $completion);

    /**
     * The "id" tag must keep the name of the {id} placeholder in the path.
     */
    @p_2("sales/salespersons/{id}")
    Object updateSalesperson(@s_2("id") long salesPersonId, @ai.a_2 SalesPerson salesPerson, jg.d_2<? super SalesPerson> $completion);

    /**
     * The result is typed as gg.k_2, not SalesPerson.
     */
    @ai.b_2("sales/salespersons/{id}")
    Object getSalesperson(@s_2("id") long salesPersonId, jg.d_2<? super k_2> $completion);
}
